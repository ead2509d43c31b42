// Stand-in for the invite library's Retrofit call-adapter factory (the maker's separate library; not
// served). Its service calls are suspend functions or plain Call<T>: a Call is handed back as it is.
package adapter

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class CallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as java.lang.reflect.ParameterizedType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> = call
        }
    }

    companion object {
        @JvmStatic
        fun create(): CallAdapterFactory = CallAdapterFactory()
    }
}
