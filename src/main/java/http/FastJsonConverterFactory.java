/*
 * Adds only a static create(), in the same form as StringConverterFactory.create(); every
 * conversion is inherited from fastjson's factory.
 */
package http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

/**
 * JSON bodies and results through fastjson's Retrofit converter.
 */
public class FastJsonConverterFactory extends Retrofit2ConverterFactory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }
}
