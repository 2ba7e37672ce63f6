/*
 * Robolectric test that walks from the excellent-parents camp list to a camp's detail and on to
 * its certificate. Each screen is built from the intent the previous one started, so the extras
 * each screen passes are what the next one sends to the server. After each step, server.idle()
 * lets the request complete before the test checks the request log and the views found with find.
 */
package com.pridavan.dyzx.activity.student.camp;

import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.camp.CertificateView;
import com.pridavan.dyzx.view.student.camp.GoodParentsDetailView;
import com.pridavan.dyzx.view.student.camp.GoodParentsView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoodParentsActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        MyApplication.getInstance().initBaseServices();
    }

    @Test
    public void campListOpensTheCampAndItsCertificate() throws Exception {
        // The list row carries an empty studentMemberRightsId. It is the detail reply that says
        // the rights are owned.
        server.answer("/app/baseMemberRights/getBaseMemberRights", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[{"
                + "\"id\":\"801\",\"rightsName\":\"优秀父母训练营\",\"rightsTitle\":\"做孩子的好榜样\",\"courseNumber\":\"6\","
                + "\"studyNumber\":\"120\",\"validTime\":\"12\",\"studentMemberRightsId\":\"\"}]}}");
        // The detail gives studentMemberRightsId 9001 and electronicCertificateStatus "1". These
        // are the conditions under which the certificate chip opens the certificate.
        server.answer("/app/baseMemberRights/getBaseMemberRightsAppDto", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"801\",\"rightsName\":\"优秀父母训练营\",\"rightsTitle\":\"做孩子的好榜样\",\"introduceInfo\":\"<p>营地介绍</p>\","
                + "\"certificateName\":\"优秀父母证书\",\"dirNumber\":\"0\",\"dirList\":[],\"firstLabelList\":[],"
                + "\"studentMemberRightsId\":\"9001\",\"electronicCertificateStatus\":\"1\",\"studyNumber\":\"120\"}}");
        server.answer("/app/baseMemberRights/V1/getRightsCertificate", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"baseCertificate\":{\"certificateImg\":\"\",\"certificateContent\":\"<p>兹证明已完成优秀父母训练营</p>\"},"
                + "\"paperCertificateOrderStatus\":\"1\"}}");

        // Extras as the search results open /activity/goodparents for the excellent-parents rights.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodParentsActivity.class);
        intent.putExtra("rightsType", "parentExcellently");
        GoodParentsActivity list = Robolectric.buildActivity(GoodParentsActivity.class, intent).setup().get();
        server.idle();

        // The rightsType extra is passed through unchanged as the list request's rightsType.
        assertTrue(server.requests().contains("\"rightsType\":\"parentExcellently\""));
        assertTrue(shownTexts(list.getWindow().getDecorView()).contains("优秀父母训练营"));

        GoodParentsView listView = find(list.getWindow().getDecorView(), GoodParentsView.class);
        // Child 0 is the only row, made from the single item in the list reply.
        listView.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodParentsDetailActivity.class.getName(), next.getComponent().getClassName());

        GoodParentsDetailActivity detail = Robolectric.buildActivity(GoodParentsDetailActivity.class, next).setup().get();
        server.idle();

        // The row's id, 801, reaches the detail request as rightsId.
        assertTrue(server.requests().contains("\"rightsId\":\"801\""));
        GoodParentsDetailView detailView = find(detail.getWindow().getDecorView(), GoodParentsDetailView.class);
        assertEquals("优秀父母训练营", detailView.titleText.getText().toString());

        // The rights are owned and the certificate is obtained: the certificate chip opens it.
        detailView.certificateText.performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), next.getComponent().getClassName());
        CertificateActivity certificate = Robolectric.buildActivity(CertificateActivity.class, next).setup().get();
        server.idle();

        // The certificate request's certificateId is the camp's certificateName text, not a
        // numeric id.
        assertTrue(server.requests().contains("\"certificateId\":\"优秀父母证书\""));
        CertificateView certificateView = find(certificate.getWindow().getDecorView(), CertificateView.class);
        // The HTML content is expected as its plain text inside the paragraph. It is compared
        // after trim, so only surrounding whitespace may differ.
        assertEquals("兹证明已完成优秀父母训练营", certificateView.contentText.getText().toString().trim());
    }
}
