package com.zalririx.sdk.api.domains.user.payment

interface KlarnaPaymentMethod : PaymentMethod
