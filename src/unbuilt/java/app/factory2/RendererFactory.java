/*
 * A single-method interface that turns payment-method metadata into an IntegrationType.
 */
package app.factory2;

import integration.IntegrationType;

import metadata.PaymentMethodMetadata;

public interface RendererFactory {
    IntegrationType create(PaymentMethodMetadata metadata);
}
