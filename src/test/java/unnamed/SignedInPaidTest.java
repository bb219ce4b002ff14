package unnamed;

import org.junit.Before;

/** Base of the tests that start signed in as Emmy (see SignedInTest) with a paid plan. */
public abstract class SignedInPaidTest extends SignedInTest {
    @Before
    public void pay() {
        AppDriver.setPaid(app, true);
    }
}
