/*
 * A Flow whose collect forwards to the upstream flow, wrapping the given collector in a
 * MappingCollector. The variant number comes from kind through a fixed table. collect passes a
 * suspension marker back unchanged so the caller suspends as well. Once upstream completes without
 * suspending, collect returns Unit, whatever upstream returned.
 */
package update;

import in.Unit;
import mn.Continuation;
import nn.CoroutineSingletons;
import no.Flow;
import no.FlowCollector;

// Wraps the upstream flow with a MappingCollector; kind selects the mapping variant.
public final class FlowWrapper implements Flow {
  public final int kind;

  public final Flow upstream;

  public FlowWrapper(final Flow upstream, final int kind) {
    this.kind = kind;
    this.upstream = upstream;
  }

  @Override
  public final Object collect(final FlowCollector collector, final Continuation continuation) {
    // Kind is not the variant number itself. Kinds 0 and 1 map to variants 0 and 1, and later
    // kinds jump. For example, kind 2 maps to 4, kind 6 to 9, kind 9 to 19, and kind 14 to 26.
    switch (this.kind) {
      case 0:
        final Object it = this.upstream.collect(new MappingCollector(collector, 0), continuation);
        // Returning the marker itself keeps suspension working. Replacing it with Unit would make
        // the caller treat an unfinished collection as complete.
        return (it == CoroutineSingletons.COROUTINE_SUSPENDED) ? it : Unit.INSTANCE;
      case 1:
        final Object it_1 = this.upstream.collect(new MappingCollector(collector, 1), continuation);
        return (it_1 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_1 : Unit.INSTANCE;
      case 2:
        final Object it_2 = this.upstream.collect(new MappingCollector(collector, 4), continuation);
        return (it_2 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_2 : Unit.INSTANCE;
      case 3:
        final Object it_3 = this.upstream.collect(new MappingCollector(collector, 5), continuation);
        return (it_3 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_3 : Unit.INSTANCE;
      case 4:
        final Object it_4 = this.upstream.collect(new MappingCollector(collector, 6), continuation);
        return (it_4 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_4 : Unit.INSTANCE;
      case 5:
        final Object it_5 = this.upstream.collect(new MappingCollector(collector, 7), continuation);
        return (it_5 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_5 : Unit.INSTANCE;
      case 6:
        final Object it_6 = this.upstream.collect(new MappingCollector(collector, 9), continuation);
        return (it_6 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_6 : Unit.INSTANCE;
      case 7:
        final Object it_7 = this.upstream.collect(new MappingCollector(collector, 12), continuation);
        return (it_7 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_7 : Unit.INSTANCE;
      case 8:
        final Object it_8 = this.upstream.collect(new MappingCollector(collector, 13), continuation);
        return (it_8 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_8 : Unit.INSTANCE;
      case 9:
        final Object it_9 = this.upstream.collect(new MappingCollector(collector, 19), continuation);
        return (it_9 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_9 : Unit.INSTANCE;
      case 10:
        final Object it_10 = this.upstream.collect(new MappingCollector(collector, 20), continuation);
        return (it_10 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_10 : Unit.INSTANCE;
      case 11:
        final Object it_11 = this.upstream.collect(new MappingCollector(collector, 21), continuation);
        return (it_11 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_11 : Unit.INSTANCE;
      case 12:
        final Object it_12 = this.upstream.collect(new MappingCollector(collector, 24), continuation);
        return (it_12 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_12 : Unit.INSTANCE;
      case 13:
        final Object it_13 = this.upstream.collect(new MappingCollector(collector, 25), continuation);
        return (it_13 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_13 : Unit.INSTANCE;
      case 14:
        final Object it_14 = this.upstream.collect(new MappingCollector(collector, 26), continuation);
        return (it_14 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_14 : Unit.INSTANCE;
      // Any kind outside 0 to 14, negative kinds included, falls here and uses variant 27.
      default:
        final Object it_15 = this.upstream.collect(new MappingCollector(collector, 27), continuation);
        return (it_15 == CoroutineSingletons.COROUTINE_SUSPENDED) ? it_15 : Unit.INSTANCE;
    }
  }
}
