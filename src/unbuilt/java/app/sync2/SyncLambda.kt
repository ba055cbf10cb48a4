/*
 * Runs on a ScanSession in one of two modes fixed by the constructor. Mode 0 waits for a press in
 * the initial pass and hands it, with the stored provider, config, callbacks and gesture state, to
 * processGesture. Mode 1 launches the task, consumes the press, then waits for release. The fields
 * hold different types per mode and are cast back in invoke.
 */
package app.sync2

import app.compose.DefaultProvider
import app.dispatch.Dispatcher
import app.input.PositionListener
import app.sync3.DispatchMode
import app.sync3.ScanSession
import app.ui.GestureState
import app.ui.SuspendTask3
import app.units.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class SyncLambda : suspend (ScanSession) -> Unit {
	// 0: hands the first press over to processGesture; 1: runs the press and release tasks of a tap
	private val variant: Int
	private val source: Any?
	private val target: Any?
	private val handler: Function<*>
	private val callback: Function<*>
	private val state: Any?

	constructor(
		provider: DefaultProvider,
		config: SyncConfig,
		onGesture: Function2<*, *, *>,
		onCancel: Function0<*>,
		gestureState: GestureState
	) {
		variant = 0
		source = provider
		target = config
		handler = onGesture
		callback = onCancel
		state = gestureState
	}

	constructor(
		scope: CoroutineScope,
		dispatcher: Dispatcher,
		listener: PositionListener,
		task: SyncTask
	) {
		variant = 1
		source = null
		target = scope
		handler = dispatcher
		callback = listener
		state = task
	}

	override suspend fun invoke(session: ScanSession) {
		when(variant) {
			0 -> {
				val gesture = session.awaitPress(false, DispatchMode.Initial)
				processGesture(
					session,
					gesture,
					source as DefaultProvider,
					target as SyncConfig,
					handler as Function2<*, *, *>,
					callback as Function0<*>,
					state as GestureState
				)
			}
			else -> {
				val coroutineScope = target as CoroutineScope
				val syncTask = state as SyncTask
				// Launched before any input is awaited. Every later launchAfter call in this
				// branch receives this job.
				val childJob = coroutineScope.launch(
					start = CoroutineStart.DEFAULT,
					block = SyncRunnable(syncTask, null, 0)
				)
				val gesture = session.awaitPress()
				gesture.consume()
				val dispatcher = handler as Dispatcher
				if(dispatcher !== noDispatcher) {
					coroutineScope.launchAfter(
						childJob,
						SuspendTask3(dispatcher, syncTask, gesture, null, 21)
					)
				}
				val gesture2 = session.awaitUpOrCancel(DispatchMode.Main)
				// A null result launches SyncAction with 0 and skips the listener. A returned
				// event is consumed, launches SyncAction with 1, and its position is passed to the
				// listener as a Duration.
				if(gesture2 == null) {
					coroutineScope.launchAfter(childJob, SyncAction(syncTask, null, 0))
				} else {
					gesture2.consume()
					coroutineScope.launchAfter(childJob, SyncAction(syncTask, null, 1))
					(callback as PositionListener).invoke(Duration(gesture2.position))
				}
			}
		}
	}
}
