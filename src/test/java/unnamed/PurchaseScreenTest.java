package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.billing.BillingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The purchase screen as an unpaid user meets it: a library paper that the paywall keeps shows the
 * screen on the theme's surface, and buying there opens no purchase, so the user stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseScreenTest extends SignedInTest {
    /** The theme's surface colour. */
    private static final int SURFACE = 0xFFFEF7FF;

    @Test
    public void lockedPaperShowsThePurchaseScreenAndBuyingLeavesItUnpaid() throws Exception {
        AppDriver.setPaid(app, false);
        server.addGroup(EMAIL, "Algebra");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = openPurchaseScreen(1950);
        // A member of a group is offered the lab features.
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_lab)));
        // The screen's window drawn alone: beside its title, where the library's text would show
        // through, it is covered by the theme's surface.
        String title = app.getString(R.string.purchase_title);
        View screen = AppDriver.windowShowing(title);
        SemanticsNode titleNode = AppDriver.first(((ViewRootForTest) screen).getSemanticsOwner().getUnmergedRootSemanticsNode(),
                n -> AppDriver.textOf(n).equals(title + "\n"));
        Bitmap drawn = Bitmap.createBitmap(screen.getRootView().getWidth(), screen.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        screen.getRootView().draw(new Canvas(drawn));
        androidx.compose.ui.geometry.Rect bounds = titleNode.getBoundsInWindow();
        assertEquals(SURFACE, drawn.getPixel((int) bounds.getLeft() / 2, (int) (bounds.getTop() + bounds.getBottom()) / 2));

        AppDriver.clickInWindows(app.getString(R.string.purchase_web_buy));
        for (int i = 0; i < 200 && BillingManager.INSTANCE.getCheckoutError().getValue() == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        String error = BillingManager.INSTANCE.getCheckoutError().getValue();
        assertNotNull(error);
        assertTrue(AppDriver.waitInWindows(error));
        assertFalse(BillingManager.INSTANCE.getEntitlement().isEntitled());
        assertEquals(EntitlementStatus.Free.INSTANCE, BillingManager.INSTANCE.getEntitlement().status);

        AppDriver.finish(controller);
    }
}
