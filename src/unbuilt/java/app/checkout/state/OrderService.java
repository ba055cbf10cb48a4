/*
 * Declares suspendable calls to cancel or place an order for a key; each call takes a
 * ParcelableValue and then a continuation as its last two arguments.
 */
package app.checkout.state;

import models.ParcelableKey;

import models.ParcelableValue;

import mn.Continuation;

import orders.OrderDetails;

import orders.SyncSteps;

public interface OrderService {
  Object cancelOrderFor(ParcelableKey key, SyncSteps steps, ParcelableValue value, Continuation continuation);
  
  Object placeOrderFor(ParcelableKey key, OrderDetails details, ParcelableValue value, Continuation continuation);
}
