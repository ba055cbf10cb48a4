// adapter of androidx.hilt.work.HiltWorker
package n6

typealias a_2 = androidx.hilt.work.HiltWorker
