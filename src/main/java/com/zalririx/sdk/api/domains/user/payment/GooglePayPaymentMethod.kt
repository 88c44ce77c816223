package com.zalririx.sdk.api.domains.user.payment

interface GooglePayPaymentMethod : PaymentMethod
