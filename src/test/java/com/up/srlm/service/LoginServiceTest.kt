/*
 * Calls the login service's suspend functions under runBlocking against AppTest's server.
 * How-to-check decides PIN or OTP by number, the PIN is checked, and getLoginResult succeeds only
 * after a PIN check or a how-to-check that sent an OTP. The last two tests cover networkCall's
 * cancellation and the message a failed connection leaves in the view model's LiveData.
 */
package com.up.srlm.service

import com.up.srlm.AppTest
import com.up.srlm.viewmodel.LoginRegistrationViewModel
import com.up.srlm.model.database.entity.LoginResponse
import com.up.srlm.network.networkCall
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The login flow's calls, made as LoginActivity, PinActivity and SMSVerificationActivity make them. */
class LoginServiceTest : AppTest() {
    private val vm by lazy { LoginRegistrationViewModel(app) }
    private val service get() = vm.loginService

    @Test
    fun howToCheckGivesPinOrOtp() = runBlocking {
        // 9000000001 logs in with a PIN, 9000000002 is sent a six-digit OTP, and an unregistered
        // number gets no data, only the message.
        assertEquals(1, service.getHowToCheckResponseResult("9000000001").data!!.pin)
        val otp = service.getHowToCheckResponseResult("9000000002").data!!
        assertEquals(0, otp.pin)
        assertTrue(otp.otp, otp.otp!!.matches(Regex("\\d{6}")))
        val unknown = service.getHowToCheckResponseResult("9000000009")
        assertNull(unknown.data)
        assertEquals("This mobile number is not registered.", unknown.message)
    }

    @Test
    fun pinAcceptedOrRefused() = runBlocking {
        assertEquals(1, service.getOTPPinResult("9000000001", "1234").status)
        val wrong = service.getOTPPinResult("9000000001", "4321")
        assertEquals(0, wrong.status)
        assertEquals("Sorry, you enterd wrong mobile number or pin. Try again.", wrong.message) // the text PinActivity counts
    }

    @Test
    fun loginOnlyAfterPinOrOtp() = runBlocking {
        // Before any PIN check the login is refused with status 0.
        assertEquals(0, service.getLoginResult("9000000001").status)
        service.getOTPPinResult("9000000001", "1234")
        val pin = service.getLoginResult("9000000001").data!!
        assertTrue(pin.app_id!!.isNotEmpty())
        assertEquals(1, pin.bc_status)
        assertNull(pin.form_json)
        assertEquals("Training batch", pin.notification_list.single().title)
        // For the OTP user the how-to-check call alone lets the login through; the code is never
        // sent back.
        service.getHowToCheckResponseResult("9000000002")
        assertEquals(1, service.getLoginResult("9000000002").status)
    }

    @Test
    fun cancelledCallEndsCancelled() = runBlocking {
        // The Deferred never completes, so networkCall stays suspended; yield lets the coroutine
        // start before the cancel.
        val call = async { CompletableDeferred<LoginResponse>().networkCall() }
        yield()
        call.cancel()
        call.join()
        // The cancel ends the call as cancelled, not as an error response.
        assertTrue(call.getCompletionExceptionOrNull() is CancellationException)
    }

    @Test
    fun noServerGivesTheErrorToShow() {
        server.stop()
        val live = vm.getHowToCheckResponse("9000000001")
        waitFor("the answer") { live.value != null }
        // With the server down an answer still arrives, with null data and the connection failure
        // as its message.
        assertNull(live.value!!.data)
        assertTrue(live.value!!.message!!.contains("Failed to connect"))
    }
}
