package se.dravavia.tesapp.tesrest.error

import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException

object HttpError {

    /**
     * Extracts a HTTP error code from a Throwable.
     *
     * If the Throwable is a HttpException, its code is returned.
     * If it is a CompositeException, the codes of the HttpExceptions it contains are collected and,
     * if they all share the same code, that code is returned.
     *
     * In all other cases, including a CompositeException with differing or no HTTP error codes,
     * this returns -1.
     */
    fun getHttpErrorCode(throwable: Throwable): Int = when (throwable) {
        is HttpException -> throwable.code()
        is CompositeException -> {
            val exceptions = throwable.exceptions
            // Non-HTTP exceptions are dropped first, so e.g. a 404 plus an IOException still
            // yields 404.
            val codes = exceptions.filter { it is HttpException }
                    .map { (it as HttpException).code() }
                    .distinct()

            // Only a single distinct code is returned, so two HttpExceptions with different codes
            // give -1; an empty list also gives -1.
            if (codes.size == 1) codes[0] else -1
        }
        else -> -1
    }
}
