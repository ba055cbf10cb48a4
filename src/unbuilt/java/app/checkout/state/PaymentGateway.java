/*
 * Declares one suspendable call that authorizes payment details for an order and an address.
 */
package app.checkout.state;

import models.ParcelableAddress;

import mn.Continuation;

import payments.Order;

import payments.PaymentDetails;

public interface PaymentGateway {
  Object authorizePayment(PaymentDetails details, Order order, ParcelableAddress address, Continuation continuation);
}
