package com.zalririx.sdk.api.domains.user.payment

interface EasyPayPaymentMethod : PaymentMethod
