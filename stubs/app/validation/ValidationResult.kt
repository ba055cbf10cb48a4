// adapter of androidx.room.RoomOpenDelegate.ValidationResult
package app.validation

typealias ValidationResult = androidx.room.RoomOpenDelegate.ValidationResult
