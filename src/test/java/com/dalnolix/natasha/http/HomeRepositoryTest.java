package com.dalnolix.natasha.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.bean.CloudBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.UploadBean;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.ziyouapp.basic_lib.base.RxTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiStandIn;
import http.ApiException;
import http.BaseObserver;
import io.reactivex.Observable;

/** The account and cloud library calls, as the screens make them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {

    private Host host;

    @Test
    public void wrongPasswordFailsAndAnUploadedPresetIsFoundAndDownloaded() throws Exception {
        host = new Host().withCertificate();
        HomeRepository api = HomeRepository.get();
        assertEquals(4000, call(api.sendEmail(0, "en", "ann@example.com")).getCode());
        LoginRequest register = new LoginRequest();
        register.setEmail("ann@example.com");
        register.setPassword("right");
        register.setCode(ApiStandIn.lastCode("ann@example.com"));
        String doubleId = call(api.registerByEmail(register)).getResult().getDoubleId();

        LoginRequest login = new LoginRequest();
        login.setEmail("ann@example.com");
        login.setPassword("wrong");
        // The refusal comes back through onSuccess as a Result rather than as an ApiException,
        // which is why its code and message are checked here.
        Result<?> refused = call(api.emailLogin(login));
        assertNotEquals(4000, refused.getCode());
        assertEquals("wrong password", refused.getMsg());

        UploadBean upload = new UploadBean(null, doubleId, "Warm Lead", "{\"presetName\":\"Warm Lead\"}", 1);
        upload.setToneType("1");
        assertEquals(4000, call(api.addData(upload)).getCode());
        // The lowercase fragment "warm" must still find "Warm Lead"; the first hit is taken.
        CloudBean.ResultBean.RecordsBean found = call(api.search(doubleId, "warm", "1")).getResult().getCloudList().get(0);
        assertEquals("Warm Lead", found.getName());
        // The downloaded result must be the uploaded JSON string, unchanged.
        assertEquals(upload.getJson(), call(api.download(found.getId())).getResult());
    }

    /** Subscribes as the screens do and runs the main looper until the reply is handed over. */
    private <T> T call(Observable<T> request) throws Exception {
        // A one-slot array lets the anonymous observer hand back the reply, which is either the
        // value or the exception.
        Object[] reply = new Object[1];
        request.compose(RxTransformer.transform()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T t) {
                reply[0] = t;
            }

            @Override
            public void onFailure(ApiException e) {
                reply[0] = e;
            }
        });
        // Waits up to 10 s of wall time, running the app 50 at a time. On timeout reply[0] stays
        // null and null is returned.
        for (long end = System.currentTimeMillis() + 10000; reply[0] == null && System.currentTimeMillis() < end; ) {
            host.run(50);
        }
        if (reply[0] instanceof ApiException) {
            // A failure is rethrown so the test fails where the call was made.
            throw (ApiException) reply[0];
        }
        return (T) reply[0];
    }
}
