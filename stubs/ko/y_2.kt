// Adapter: ko.y_2 is kotlinx.coroutines.CoroutineScope (the release build's name).
package ko

typealias y_2 = kotlinx.coroutines.CoroutineScope
