package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnolix.natasha.api.ApiService;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/** A reply as ApiManager's Retrofit converts it, and the failures BaseObserver hands to the screens. */
public class ApiResponseTest {

    private static final MediaType JSON = MediaType.parse("application/json");

    @Test
    public void loginReplyIsReadIntoResult() throws Exception {
        Type observable = ApiService.class.getMethod("getLoginInfo", LoginRequest.class).getGenericReturnType();
        Type type = ((ParameterizedType) observable).getActualTypeArguments()[0];
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
                .addConverterFactory(StringConverterFactory.create()).addConverterFactory(FastJsonConverterFactory.create()).build();
        Result<LoginReponse> result = (Result<LoginReponse>) retrofit.responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(JSON, "{\"code\":4000,\"msg\":\"success\",\"result\":{\"doubleId\":\"100007\","
                        + "\"username\":\"ann\",\"phone\":\"5550100\",\"gender\":1,\"createDate\":\"2026-01-02\"}}"));
        assertEquals(4000, result.getCode());
        assertEquals("success", result.getMsg());
        assertEquals("100007", result.getResult().getDoubleId());
        assertEquals("ann", result.getResult().getUsername());
        assertEquals(1, result.getResult().getGender());
    }

    @Test
    public void httpAndNetworkErrorsBecomeApiExceptions() {
        HttpException notFound = new HttpException(Response.error(404, ResponseBody.create(JSON, "{}")));
        ApiException http = failure(notFound);
        assertTrue(http.getMessage(), http.getMessage().startsWith("HTTP 404"));
        assertEquals(notFound, http.getCause());
        ApiException network = failure(new UnknownHostException("api.vendor.example"));
        assertTrue(network.getMessage(), network.getMessage().startsWith("Network unavailable"));
    }

    private static ApiException failure(Throwable error) {
        ApiException[] failure = new ApiException[1];
        Observable.<Result>error(error).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
            }

            @Override
            public void onFailure(ApiException e) {
                failure[0] = e;
            }
        });
        return failure[0];
    }
}
