/*
 * Single function object whose variant, fixed at construction, picks one small operation on its
 * argument. The operations are: reading entry ids or element fields, formatting a byte as hex,
 * building combined form flows, composing country labels with flag emoji, wrapping regex matches,
 * and setting focus or semantics roles. Each branch casts its argument to the type it expects, so
 * a mismatched argument throws ClassCastException. Every variant outside 0 to 28 falls through to
 * the last branch.
 */
package navigation.compose

import app.card.CardItem
import collections.ArrayUtils
import collections.CollectionUtils
import collections.EmptyList
import collections.IterableUtils
import combine.ListCombiner
import core.UnitValue
import core.ValuePair
import country.Country
import elements.AddressElement
import elements.AddressEntry
import elements.CountryDetail
import elements.CountryFormat
import elements.FieldError
import elements.FormElement
import elements.InputController
import flow.Flow
import flows.CombinedFlow
import flowsupport.StaticFlows
import focus.FocusProperties
import layout.ItemType
import layout.SectionLayout
import merging.FlowArray
import navigation.NavBackStackEntry
import roles.Roles
import selection.SelectedItem
import selection.SelectionItem
import semantics.SemanticsKeys
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import text.RegexMatch
import text.StringChecks
import textinput.InputEvent
import textjoin.Joiner
import textutil.StringConcat
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection

class MultiLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Default flag text, kept when a country code is not exactly two characters. It is a
        // local, so each call starts from the default.
        var flag = "\ud83c\udf10"
        val emptyList = EmptyList.instance
        val unit = UnitValue.instance
        return when (variant) {
            0 -> (o as NavBackStackEntry).id
            1 -> {
                val b = o as Byte
                // Two uppercase hex digits, with a negative byte shown as its unsigned value: 10
                // gives 0A and -1 gives FF.
                String.format("%02X", *Arrays.copyOf(arrayOf<Any?>(b), 1))
            }
            2 -> {
                // Only the cast has an effect. The argument is checked to be an HttpsURLConnection
                // and Unit is returned.
                o as HttpsURLConnection
                unit
            }
            3 -> {
                val layout = o as SectionLayout?
                if (layout == null || layout.itemsOf(ItemType.HEADER).isEmpty()) false else true
            }
            4 -> (o as CardItem).detail
            5 -> {
                val item = o as SelectionItem
                item is SelectedItem
            }
            6 -> {
                val iterable = o as List<*>
                val list = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(iterable, 10))
                for (element in iterable) {
                    // One error flow per form element, in element order, to be combined into a
                    // single flow.
                    list.add((element as FormElement).controller().errorFlow())
                }
                val flow: Flow
                if (list.isEmpty()) {
                    // With no elements this becomes a constant flow of null, because filtering and
                    // taking the first of an empty list gives null.
                    flow = StaticFlows.of(CollectionUtils.firstOrNull(CollectionUtils.filterNotNull(emptyList)) as FieldError?)
                } else {
                    val flows = (CollectionUtils.toList(list) as Collection<Flow>).toTypedArray()
                    flow = FlowArray(flows, 5)
                }
                val combiner = ListCombiner(2, list)
                CombinedFlow(flow, combiner)
            }
            // Variants 7 and 8 build the same combined flow over every element's field values.
            // They differ only in the numbers passed to FlowArray and ListCombiner. The empty case
            // emits an empty flattened list.
            7 -> {
                val iterable = o as List<*>
                val list = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(iterable, 10))
                for (element in iterable) {
                    list.add((element as FormElement).fieldValues())
                }
                val flow: Flow
                if (list.isEmpty()) {
                    flow = StaticFlows.of(IterableUtils.flatten(CollectionUtils.toList(emptyList)))
                } else {
                    val flows = (CollectionUtils.toList(list) as Collection<Flow>).toTypedArray()
                    flow = FlowArray(flows, 6)
                }
                val combiner = ListCombiner(3, list)
                CombinedFlow(flow, combiner)
            }
            8 -> {
                val iterable = o as List<*>
                val list = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(iterable, 10))
                for (element in iterable) {
                    list.add((element as FormElement).fieldValues())
                }
                val flow: Flow
                if (list.isEmpty()) {
                    flow = StaticFlows.of(IterableUtils.flatten(CollectionUtils.toList(emptyList)))
                } else {
                    val flows = (CollectionUtils.toList(list) as Collection<Flow>).toTypedArray()
                    flow = FlowArray(flows, 7)
                }
                val combiner = ListCombiner(4, list)
                CombinedFlow(flow, combiner)
            }
            // Same pattern as above, over each element's field ids instead of its values.
            9 -> {
                val iterable = o as List<*>
                val list = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(iterable, 10))
                for (element in iterable) {
                    list.add((element as FormElement).fieldIds())
                }
                val flow: Flow
                if (list.isEmpty()) {
                    flow = StaticFlows.of(IterableUtils.flatten(CollectionUtils.toList(emptyList)))
                } else {
                    val flows = (CollectionUtils.toList(list) as Collection<Flow>).toTypedArray()
                    flow = FlowArray(flows, 8)
                }
                val combiner = ListCombiner(5, list)
                CombinedFlow(flow, combiner)
            }
            // True when the string has any non-blank character, so a string of only spaces gives
            // false.
            10 -> !StringChecks.isBlank(o as String)
            11 -> (o as AddressElement).fieldValues()
            12 -> (o as AddressElement).fieldIds()
            13 -> (o as AddressElement).addressFields
            14 -> {
                val element = o as AddressElement
                // The primary field's value flow is preferred. fallbackField's flow is used when
                // primary is null or its flow is null.
                val primary = element.primaryField
                if (primary != null) {
                    val valueFlow = (primary.controller as InputController).valueFlow
                    if (valueFlow != null) {
                        return valueFlow
                    }
                }
                (element.fallbackField.controller as InputController).valueFlow
            }
            15 -> (o as AddressEntry).value
            16 -> (o as Country).name
            17 -> {
                val country = o as Country
                val code = country.code.value
                if (code.length == 2) {
                    // regional indicator symbols for the two letters form the flag
                    val first = Character.codePointAt(code, 0) - -127397
                    val second = Character.codePointAt(code, 1) - -127397
                    val firstChars = Character.toChars(first)
                    val secondChars = Character.toChars(second)
                    // Character.toChars returns a surrogate pair for these supplementary code
                    // points, so the array is sized from both results rather than assuming two
                    // chars.
                    val length = firstChars.size
                    val length1 = secondChars.size
                    val chars = Arrays.copyOf(firstChars, length + length1)
                    System.arraycopy(secondChars, 0, chars, length, length1)
                    flag = String(chars)
                }
                // Gives flag, one space, then the name. A code that is not two characters long
                // keeps the default flag.
                StringConcat.concat(flag, " ", country.name)
            }
            // True for any non-null Int, including 0.
            18 -> if ((o as Int?) == null) false else true
            19 -> {
                val properties = o as FocusProperties
                // Mutates the passed properties so the node cannot take focus.
                properties.setFocusable(false)
                unit
            }
            20 -> {
                // Only the cast to InputEvent matters, and Unit is returned.
                o as InputEvent
                unit
            }
            21 -> {
                val match = o as RegexMatch
                val group = match.matcher.group()
                "<b>" + group + "</b>"
            }
            22 -> {
                val s = o as String
                // Makes the string a literal pattern, for example a.b becomes \Qa.b\E, so regex
                // metacharacters match only themselves.
                val quoted = Pattern.quote(s)
                quoted
            }
            23 -> {
                val receiver = o as SemanticsReceiver
                // The receiver gets the toggle role, and flagKey is set to true.
                SemanticsSetters.setRole(receiver, Roles.toggleRole)
                val properties = SemanticsProperties.properties
                val key = SemanticsKeys.flagKey
                val property = SemanticsProperties.properties[0]
                receiver.set(key, true)
                unit
            }
            24 -> (o as CountryFormat).primaryText()
            25 -> {
                val country = o as Country
                val code = country.code
                val codeValue = code.value
                if (codeValue.length == 2) {
                    // Same flag construction as variant 17, from the raw code.
                    val first = Character.codePointAt(codeValue, 0) - -127397
                    val second = Character.codePointAt(codeValue, 1) - -127397
                    val firstChars = Character.toChars(first)
                    val secondChars = Character.toChars(second)
                    val length = firstChars.size
                    val length1 = secondChars.size
                    val chars = Arrays.copyOf(firstChars, length + length1)
                    System.arraycopy(secondChars, 0, chars, length, length1)
                    flag = String(chars)
                }
                val registry = CountryFormat.registry
                val key = code.value
                val byCountry = CountryFormat.byCountry
                // Locale.ROOT keeps the lookup independent of the device locale, so code us looks
                // up US.
                val upper = key.uppercase(Locale.ROOT)
                val detail = (byCountry as Map<*, *>)[upper] as CountryDetail?
                val label: String?
                if (detail != null) {
                    label = detail.label
                } else {
                    label = null
                }
                // The separator is empty and listOfNotNull drops a missing label, so a country
                // without a detail yields only the flag.
                CollectionUtils.joinToString(
                    ArrayUtils.listOfNotNull(arrayOf(flag, if (label != null) Joiner.join("  ", label, "  ") else null)),
                    "", null, null, null, 62
                )
            }
            26 -> (o as CountryFormat).secondaryText()
            27 -> {
                // Joins flag, country name and detail label with single spaces, dropping the label
                // when no detail exists for the upper-cased code.
                val country = o as Country
                val code = country.code
                val codeValue = code.value
                if (codeValue.length == 2) {
                    val first = Character.codePointAt(codeValue, 0) - -127397
                    val second = Character.codePointAt(codeValue, 1) - -127397
                    val firstChars = Character.toChars(first)
                    val secondChars = Character.toChars(second)
                    val length = firstChars.size
                    val length1 = secondChars.size
                    val chars = Arrays.copyOf(firstChars, length + length1)
                    System.arraycopy(secondChars, 0, chars, length, length1)
                    flag = String(chars)
                }
                val name = country.name
                val registry = CountryFormat.registry
                val key = code.value
                val byCountry = CountryFormat.byCountry
                val upper = key.uppercase(Locale.ROOT)
                val detail = (byCountry as Map<*, *>)[upper] as CountryDetail?
                CollectionUtils.joinToString(
                    ArrayUtils.listOfNotNull(arrayOf(flag, name, if (detail != null) detail.label else null)),
                    " ", null, null, null, 62
                )
            }
            28 -> {
                val pair = o as ValuePair
                // Returns the pair's second component and throws if it is not a Boolean.
                val second = pair.second as Boolean
                second
            }
            else -> {
                // Fallback for every other variant, which only sets the plain role.
                val receiver = o as SemanticsReceiver
                SemanticsSetters.setRole(receiver, Roles.plainRole)
                unit
            }
        }
    }
}
