// adapter of androidx.room.RoomOpenDelegate (the decompiled code passes identity hash, version, legacy hash in this order)
package app.delegates

import androidx.room.RoomOpenDelegate

/**
 * This stub takes the identity hash before the version and hands them on in RoomOpenDelegate's own
 * order, which puts the version first.
 */
abstract class OpenHelperDelegate(identityHash: String, version: Int, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash)
