// adapter of androidx.room.util.TableInfo.Index
package app.tasks

typealias OrderedNode = androidx.room.util.TableInfo.Index
