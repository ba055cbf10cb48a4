/*
 * Supplies threads that all carry the given name and take their daemon flag from daemon.
 */
package app.concurrent

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(
    val name: String,
    val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
