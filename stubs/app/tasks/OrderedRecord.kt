// adapter of androidx.room.util.TableInfo.Column
package app.tasks

typealias OrderedRecord = androidx.room.util.TableInfo.Column
