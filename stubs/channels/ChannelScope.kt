// Adapter: channels.ChannelScope is kotlinx.coroutines.channels.ProducerScope under an invented name.
package channels

typealias ChannelScope = kotlinx.coroutines.channels.ProducerScope<Any?>
