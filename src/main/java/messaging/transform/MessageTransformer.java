/*
 * Marker interface for message transformers that adds only Serializable to its implementers.
 */
package messaging.transform;

import java.io.Serializable;

public interface MessageTransformer extends Serializable {}
