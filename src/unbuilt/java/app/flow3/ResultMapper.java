/*
 * Function that builds a SheetResult from captured values. It combines a data source, its enabled
 * flag and its action with a ResultAction made from the options and a second action.
 */
package app.flow3;

import kotlin.jvm.functions.Function1;

import app.actions.ReceiverAction;

import sf.DataSource;

import app.sheets.SheetResult;

public final class ResultMapper implements Function1 {
   public final boolean first;
   public final ScreenOptions second;
   public final ReceiverAction third;
   public final boolean fourth;
   public final boolean fifth;
   public final DataSource sixth;
   public final ReceiverAction seventh;

   public ResultMapper(DataSource source, boolean sourceEnabled, ReceiverAction sourceAction, boolean actionEnabled, ScreenOptions options, boolean resultEnabled, ReceiverAction resultAction) {
      this.sixth = source;
      this.fifth = sourceEnabled;
      this.seventh = sourceAction;
      this.first = actionEnabled;
      this.second = options;
      this.fourth = resultEnabled;
      this.third = resultAction;
   }

   @Override
   public final Object invoke(Object value) {
      // The input is cast to SheetResult, so a value of another type throws. The new result is
      // built only from captured fields.
      SheetResult previous = (SheetResult)value;
      boolean resultEnabled = this.fourth;
      ScreenOptions options = this.second;
      ReceiverAction resultAction = this.third;
      ResultAction action = new ResultAction(resultEnabled, options, resultAction, 0);
      // The last argument reads options.enabled when invoked, not when constructed.
      return new SheetResult(this.sixth, this.fifth, action, this.seventh, this.first, options.enabled);
   }
}
