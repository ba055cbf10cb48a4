/*
 * Controller that also exposes a footer no.z0_2 value and a SummaryTab header.
 */
package app.ui3;

public interface ExtendedController extends Controller {
    no.z0_2 getFooter();
    SummaryTab getHeader();
}
