/*
 * Checks that HwIdCallback writes into HWProvider by the mode given at construction. Mode 0 goes
 * to the AAID and its error, and mode 1 goes to the ODID and its error. Successes and failures
 * land in separate fields.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bun.miitmdid.provider.huawei.HWProvider;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.support.api.opendevice.OdidResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Huawei's id answers reach the OAID provider by mode; failures route differently from successes. */
@RunWith(RobolectricTestRunner.class)
public class HwIdCallbackTest {
    @Test
    public void idsAndFailuresGoWhereTheModeSays() {
        HWProvider provider = new HWProvider();
        AAIDResult aaid = new AAIDResult();
        aaid.setId("aaid-1");
        // Mode 0 with an AAIDResult fills provider.aaid only.
        new HwIdCallback(provider, 0).onSuccess(aaid);
        OdidResult odid = new OdidResult();
        odid.setId("odid-1");
        new HwIdCallback(provider, 1).onSuccess(odid);
        assertEquals("aaid-1", provider.aaid);
        assertEquals("odid-1", provider.odid);

        Exception failure = new IllegalStateException("no HMS");
        new HwIdCallback(provider, 0).onFailure(failure);
        assertSame(failure, provider.aaidError);
        // The mode-0 failure must leave odidError null. This shows that the mode, not the method
        // called, picks the field.
        assertNull(provider.odidError);
        new HwIdCallback(provider, 1).onFailure(failure);
        assertSame(failure, provider.odidError);
    }
}
