package com.dalvitra.finanzas

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString

fun FromTheStart.dumpOnFail(block: () -> Unit) = try { block() } catch (e: Throwable) {
    val roots = rule.onAllNodes(isRoot())
    repeat(roots.fetchSemanticsNodes().size) { println("ROOT $it:\n" + roots[it].printToString()) }
    throw e
}
