// Stand-in for the library's merged lambda a1.z0_2: kind 16 is a frame callback that only waits.
package a1

class z0_2(val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = Unit
}
