// The parts of ApiInterceptor.kt as the first commit had them that the mended file no longer
// carries (decompiled Compose-compiler output and copies of library internals that nothing in the
// app calls, replaced by the real API or plain code there). Kept unchanged, block by block with
// the first commit's line numbers; not built (left-out.txt).

// ---- first commit lines 97-99 ----
                        for (i in 0 until newFormBody.encodedNames.size) {
                            val key = HttpUrl.percentDecode(0, 0, 3, newFormBody.encodedName(i))
                            val value = HttpUrl.percentDecode(0, 0, 3, newFormBody.encodedValue(i))

// ---- first commit lines 102-104 ----
                        for (i in 0 until originalRequestBody.encodedNames.size) {
                            val key = HttpUrl.percentDecode(0, 0, 3, originalRequestBody.encodedName(i))
                            val value = HttpUrl.percentDecode(0, 0, 3, originalRequestBody.encodedValue(i))

// ---- first commit lines 227-230 ----
                                val encodedKey = HttpUrl.canonicalize(0, k, 0, 91, " \"':;<=>@[]^`{}|/\\?#&!$(),~")
                                val encodedValue = HttpUrl.canonicalize(0, v, 0, 91, " \"':;<=>@[]^`{}|/\\?#&!$(),~")
                                namesList.add(encodedKey)
                                valuesList.add(encodedValue)

// ---- first commit lines 346-350 ----
                                val offlineHeaders = Headers(cachedHeaders.toTypedArray())
                                response = Response(
                                    request, Protocol.HTTP_1_1, "Android Cache", 200, null,
                                    offlineHeaders, offlineBody, null, null, null, 0L, 0L, null
                                )

// ---- first commit lines 388-390 ----
                            val urlBuilder = HttpUrl.Builder()
                            urlBuilder.parse(null, newUrlStr)
                            httpUrlParsed = urlBuilder.build()

// ---- first commit lines 528-682 ----
                // ── writes the request to the network and reads the response ──
                val realChain = chain as RealInterceptorChain
                val exchange = realChain.exchange!!
                val request = realChain.request()
                val requestBody = request.body
                val sentRequestMillis = System.currentTimeMillis()

                var invokeStartEvent = true

                var responseBuilder: Response.Builder? = null
                var sendRequestException: IOException? = null
                try {
                    val call = exchange.call
                    val eventListener = exchange.eventListener
                    val codec = exchange.codec

                    // writeRequestHeaders
                    try {
                        eventListener.requestHeadersStart(call)
                        codec.writeRequestHeaders(request)
                        eventListener.requestHeadersEnd(call, request)
                    } catch (e: IOException) {
                        eventListener.requestFailed(call, e)
                        exchange.trackFailure(e)
                        throw e
                    }

                    if (HttpMethods.permitsRequestBody(request.method) && requestBody != null) {
                        // Wait for "100 Continue" before sending the body when asked to
                        if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                            try {
                                codec.flushRequest()
                            } catch (e: IOException) {
                                eventListener.requestFailed(call, e)
                                exchange.trackFailure(e)
                                throw e
                            }
                            responseBuilder = exchange.readResponseHeaders(true)
                            eventListener.responseHeadersStart(call)
                            invokeStartEvent = false
                        }
                        if (responseBuilder == null) {
                            if (requestBody.isDuplex()) {
                                // Prepare duplex body
                                try {
                                    codec.flushRequest()
                                } catch (e: IOException) {
                                    eventListener.requestFailed(call, e)
                                    exchange.trackFailure(e)
                                    throw e
                                }
                                val sinkTee = exchange.createRequestBody(request, true)
                                val bufferedSinkTee = MediaHelper.toBufferedSink(sinkTee)
                                requestBody.writeTo(bufferedSinkTee)
                            } else {
                                // Write request body
                                val sinkDirect = exchange.createRequestBody(request, false)
                                val bufferedSinkDirect = MediaHelper.toBufferedSink(sinkDirect)
                                requestBody.writeTo(bufferedSinkDirect)
                                bufferedSinkDirect.close()
                            }
                        } else {
                            // Had a response without sending a body
                            call.messageDone(exchange, true, false, null)
                            if (exchange.connection.http2Connection == null) {
                                // not reusable
                                codec.connection.noNewExchanges()
                            }
                        }
                    } else {
                        // No body sent
                        call.messageDone(exchange, true, false, null)
                    }

                    if (requestBody == null || !requestBody.isDuplex()) {
                        // Non-duplex: finish request
                        try {
                            codec.finishRequest()
                        } catch (e: IOException) {
                            eventListener.requestFailed(call, e)
                            exchange.trackFailure(e)
                            throw e
                        }
                    }
                } catch (e7: IOException) {
                    if (e7 is ConnectionShutdownException) {
                        throw e7
                    }
                    if (!exchange.hasFailure) {
                        throw e7
                    }
                    sendRequestException = e7
                }

                try {
                    if (responseBuilder == null) {
                        responseBuilder = exchange.readResponseHeaders(false)!!
                        if (invokeStartEvent) {
                            exchange.eventListener.responseHeadersStart(exchange.call)
                            invokeStartEvent = false
                        }
                    }
                    // Build response
                    responseBuilder.request = request
                    responseBuilder.handshake = exchange.connection.handshake()
                    responseBuilder.sentRequestAtMillis = sentRequestMillis
                    responseBuilder.receivedResponseAtMillis = System.currentTimeMillis()

                    var response = responseBuilder.build()
                    var responseCode = response.code

                    val call = exchange.call
                    val eventListener = exchange.eventListener
                    // Handle 100-continue and informational responses
                    if (responseCode == 100 || (responseCode in 102..199)) {
                        val continueBuilder = exchange.readResponseHeaders(false)!!
                        if (invokeStartEvent) {
                            eventListener.responseHeadersStart(call)
                        }
                        continueBuilder.request = request
                        continueBuilder.handshake = exchange.connection.handshake()
                        continueBuilder.sentRequestAtMillis = sentRequestMillis
                        continueBuilder.receivedResponseAtMillis = System.currentTimeMillis()
                        response = continueBuilder.build()
                        responseCode = response.code
                    }

                    eventListener.responseHeadersEnd(call, response)

                    // Build final response with body
                    val finalBuilder = response.newBuilder()
                    finalBuilder.body = exchange.openResponseBody(response)
                    val finalResponse = finalBuilder.build()

                    if ("close".equals(finalResponse.request.header("Connection"), ignoreCase = true) ||
                        "close".equals(Response.header("Connection", finalResponse), ignoreCase = true)) {
                        exchange.codec.connection.noNewExchanges()
                    }

                    if (responseCode == 204 || responseCode == 205) {
                        val reBody = finalResponse.body
                        val contentLen: Long = reBody?.contentLength() ?: -1L
                        if (contentLen > 0L) {
                            val protocolExMsg = "HTTP $responseCode had non-zero Content-Length: ${reBody?.contentLength()}"
                            throw ProtocolException(protocolExMsg)
                        }
                    }
                    return finalResponse
                } catch (e8: IOException) {
                    if (sendRequestException != null) {
                        sendRequestException.addSuppressed(e8)
                        throw sendRequestException
                    }
                    throw e8
                }
