/*
 * Routes one untyped argument to one of 29 numbered behaviours (0 to 28), chosen by the
 * constructor's variant. Each branch casts the input to the type it expects, so an input of the
 * wrong type fails at that cast with a ClassCastException. Branches either configure the input in
 * place (argument builders, renderings, timelines, JSON config) or build a new value from it
 * (lists, strings, states, transitions). Configuring branches return Unit, and any variant outside
 * 0 to 28 returns whether the input is null.
 */
package app.address

import animation.ContentTransforms
import animation.TransitionScope
import animation.Transitions
import animationspec.AnimationSpecs
import animationspec.KeyframeTimeline
import builders.GrowableList
import collections.CollectionOps
import collections.ListOps
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import db.SqlStatement
import easing.Easings
import app.ui3.FieldIdentifier
import form.FormFieldEntry
import json.JsonConfigBuilder
import material3.ChipMetrics
import material3.LayoutKeys
import material3.PanelMetrics
import material3.PanelValue
import material3.TimeSelectionState
import material3.TrackMetrics
import material3.TrackState
import navigation.ArgumentBuilder
import navigation.ArgumentTypes
import semantics.RenderKeys
import semantics.RenderOps
import semantics.Rendering
import text.LayoutResult
import uinode.MeasuredScope

// Bundles many small one-argument functions; the variant picks which one runs.
class ActionRouter(@JvmField val variant: Int) : Function1<Any?, Any?> {
   override operator fun invoke(input: Any?): Any? {
      return when (variant) {
         0 -> {
            val builder = input as ArgumentBuilder
            AddressElementActivity.K
            val type = ArgumentTypes.defaultType
            // Sets the builder's argument type to the shared default type and returns Unit.
            builder.argument.type = type
            Unit
         }
         1 -> {
            val entries = input as List<*>
            CollectionOps.fromEntries(entries)
         }
         2 -> {
            val entries = input as Map<*, *>
            // Returns null as soon as one value is not a complete FormFieldEntry. An empty map, or
            // a map whose values are all complete, is returned unchanged as the same instance.
            if (!entries.isEmpty()) {
               val iterator = entries.entries.iterator()
               while (iterator.hasNext()) {
                  if (!(iterator.next().value as FormFieldEntry).isComplete) {
                     return null
                  }
               }
            }
            entries
         }
         3 -> {
            val ids = input as List<*>
            ListOps.pickElement(ids) as FieldIdentifier?
         }
         // Advances the statement by one row and returns what step() reports.
         4 -> (input as SqlStatement).step()
         5 -> {
            val statement = input as SqlStatement
            val values = GrowableList()
            // Drains every remaining row and reads column 0 as a Long. toInt keeps only the low 32
            // bits, so values outside the Int range wrap. The collected list is then passed to j.
            while (statement.step()) {
               values.add(statement.getLong(0).toInt())
            }
            com.google.android.gms.internal.play_billing.t1_2.j(values)
         }
         6 -> {
            input as TransitionScope
            // Enter and exit are built from identical timed-spec arguments, so both halves of the
            // transform run with matching timing. The scope is only cast, never read.
            ContentTransforms.combine(
               Transitions.enter(AnimationSpecs.timed(300, 0, null, 6), 2),
               Transitions.exit(AnimationSpecs.timed(300, 0, null, 6), 2)
            )
         }
         7 -> {
            // Formats the pair as first=second. A null component is printed as the text null, and
            // a non-String component fails at its cast.
            val pair = input as Pair<*, *>
            "${pair.first as String?}=${pair.second as String?}"
         }
         8 -> {
            val scope = input as MeasuredScope
            // The upper 32 bits of the packed size hold the width.
            scope.record(LayoutKeys.widthKey, (scope.coordinates().packedSize() shr 32).toInt())
            // Records a zero offset together with the width, so both keys are written each time
            // this variant runs.
            scope.record(LayoutKeys.offsetKey, 0.0f)
            Unit
         }
         9 -> {
            RenderOps.setMode(input as Rendering, 0)
            Unit
         }
         10 -> {
            RenderOps.setMode(input as Rendering, 1)
            Unit
         }
         11 -> {
            RenderOps.markNode(input as Rendering)
            Unit
         }
         12 -> {
            // Behaves exactly like variant 9: mode 0 on the rendering.
            RenderOps.setMode(input as Rendering, 0)
            Unit
         }
         13 -> {
            input as PanelValue
            val size = PanelMetrics.size
            // Yields true for any PanelValue input.
            true
         }
         14 -> {
            RenderOps.markNode(input as Rendering)
            Unit
         }
         15 -> {
            val rendering = input as Rendering
            rendering.set(RenderKeys.primaryMarker, Unit)
            Unit
         }
         16 -> {
            input as Rendering
            Unit
         }
         17 -> {
            val timeline = input as KeyframeTimeline
            // Builds a cycle of 6000 from four steps. Each target value is reached at one time and
            // held until a second time, so every move lasts 300 and every hold lasts 1200. For
            // example, 90 is reached at 300 and held until 1500, then 180 runs from 1800 to 3000,
            // and so on up to 360 from 4800 to 6000. Only the first keyframe gets an explicit
            // easing.
            timeline.durationMillis = 6000
            val quarter: Float = 90.0f
            timeline.at(quarter, 300).easing = Easings.defaultCurve
            timeline.at(quarter, 1500)
            val half: Float = 180.0f
            timeline.at(half, 1800)
            timeline.at(half, 3000)
            val threeQuarters: Float = 270.0f
            timeline.at(threeQuarters, 3300)
            timeline.at(threeQuarters, 4500)
            val full: Float = 360.0f
            timeline.at(full, 4800)
            timeline.at(full, 6000)
            Unit
         }
         18 -> {
            val rendering = input as Rendering
            val flagKey = RenderKeys.booleanFlag
            rendering.set(flagKey, true)
            Unit
         }
         19 -> {
            input as TrackState
            val size = TrackMetrics.size
            Unit
         }
         20 -> {
            input as Rendering
            val size = ChipMetrics.size
            Unit
         }
         21 -> {
            RenderOps.markNode(input as Rendering)
            Unit
         }
         22 -> {
            RenderOps.markNode(input as Rendering)
            Unit
         }
         23 -> {
            val rendering = input as Rendering
            rendering.set(RenderKeys.secondaryMarker, Unit)
            Unit
         }
         24 -> {
            val values = input as List<*>
            // Expects at least three elements in this order: Int, Int, Boolean. A shorter list
            // throws IndexOutOfBoundsException, and a wrong element type fails at its cast.
            val first = values[0] as Int
            val second = values[1] as Int
            val flag = values[2] as Boolean
            TimeSelectionState(first, second, flag)
         }
         25 -> {
            val builder = input as JsonConfigBuilder
            builder.relaxedParsing = true
            Unit
         }
         26 -> {
            input as LayoutResult
            Unit
         }
         27 -> {
            // Wraps the name in double quotes as is. Quotes inside the name are not escaped.
            val dto = input as DeletedFixedExpenseDto
            "\"${dto.name}\""
         }
         // Returns a new iterator over the given iterable.
         28 -> (input as Iterable<*>).iterator()
         else -> input == null
      }
   }
}
