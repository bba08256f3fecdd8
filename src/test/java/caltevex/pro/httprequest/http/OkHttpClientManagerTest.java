/*
 * Tests that OkHttpClientManager.postAsyn delivers each outcome to its ResultCallback on the main
 * thread. The callbacks record the value and the current thread into two parallel lists.
 * waitForResult idles the main looper until something arrives, then expects exactly one result,
 * delivered on the looper's thread. The cases are a refused connection, a path the Backend server
 * rejects with a fail envelope, and a file upload whose answer becomes an UploadBean.
 */
package caltevex.pro.httprequest.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.register.uploadphoto.UploadBean;
import caltevex.pro.httprequest.bean.BasicBean;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class OkHttpClientManagerTest {

    /** What reached the callback, and on which thread. */
    private final List<Object> results = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();

    private void waitForResult() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds; idling the main looper runs any callback
        // the network thread posted to it.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        // Only the first recorded thread is checked, so both lists must be cleared together before
        // a second call.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    private class Text extends OkHttpClientManager.ResultCallback<String> {
        @Override
        public void onError(Request request, Exception e) {
            threads.add(Thread.currentThread());
            results.add(e);
        }

        @Override
        public void onResponse(String response) {
            threads.add(Thread.currentThread());
            results.add(response);
        }
    }

    @Test
    public void refusedConnectionAndRefusedRequestReachTheMainThread() throws Exception {
        // Nothing is assumed to listen on port 1 of the loopback address, so the call fails and
        // onError receives an IOException.
        OkHttpClientManager.postAsyn("http://127.0.0.1:1/api/doctor/login", new Text(),
                new OkHttpClientManager.Param("telephone", "13812345678"));
        waitForResult();
        assertTrue(results.get(0) instanceof java.io.IOException);

        // a path the server does not know: the answer's envelope says why
        Backend.start();
        // Both lists are reset so the next waitForResult counts only the second call.
        results.clear();
        threads.clear();
        OkHttpClientManager.postAsyn("http://api.clinic.example/api/util/nothing", new Text(),
                new OkHttpClientManager.Param("memberId", "m1"), new OkHttpClientManager.Param("remark", "王 & 李"));
        waitForResult();
        BasicBean bean = BasicBean.getBean((String) results.get(0));
        assertEquals("fail", bean.getCode());
        assertEquals("no such path: /api/util/nothing", bean.getMsg());
        // The server's log shows that the parameters arrive decoded exactly as sent, including the
        // space and the ampersand.
        assertTrue(Backend.received.contains("/api/util/nothing {memberId=m1, remark=王 & 李}"));
    }

    @Test
    public void uploadedFileAnswerIsParsedIntoTheCallbacksType() throws Exception {
        Backend.start();
        File photo = File.createTempFile("cert", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The callback's type argument, UploadBean, is the type the manager parses the answer
        // into.
        OkHttpClientManager.postAsyn("http://os.smileapp.example/qn_upload", new OkHttpClientManager.ResultCallback<UploadBean>() {
            @Override
            public void onError(Request request, Exception e) {
                threads.add(Thread.currentThread());
                results.add(e);
            }

            @Override
            public void onResponse(UploadBean response) {
                threads.add(Thread.currentThread());
                results.add(response);
            }
        }, photo, "image");
        waitForResult();
        List<String> numbers = ((UploadBean) results.get(0)).getPicNoList();
        assertEquals(1, numbers.size());
        // The single picture number returned ends with the temporary file's name.
        assertTrue(numbers.get(0).endsWith(photo.getName()));
    }
}
