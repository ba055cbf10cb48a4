/*
 * Maps each Item to the simple name of its runtime class.
 */
package app.work.constraints

import controllers.Item

object SimpleNameMapper : (Item) -> String {
    override fun invoke(item: Item): String = item.javaClass.simpleName
}
