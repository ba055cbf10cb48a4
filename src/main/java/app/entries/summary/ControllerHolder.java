package app.entries.summary;

public final class ControllerHolder {
   /**
    * Volatile so a filter set on one thread is seen by readers on others.
    */
   public volatile PaymentFilter filter;
}
