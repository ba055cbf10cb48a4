// Stand-in for the Stripe tap-to-pay panel's position (SDK not served): where the panel sits, 0..1 on each axis.
package position

class RelativePosition(val x: Float, val y: Float)
