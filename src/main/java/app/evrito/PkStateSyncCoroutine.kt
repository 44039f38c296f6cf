package app.evrito

import A0.l1_2
import w0.Q2_2

suspend fun syncPkState(uiStateFlow: l1_2<EvriToUiState>, sessionRepository: Q2_2,
                                                          nextState: EvriToViewModel){
                                                        // A null toast means nothing to show, so the flow is
                                                        // left untouched.
                                                        val str = uiStateFlow.value
                                                            .toast
                                                            ?: return
                                                        Q2_2.b(sessionRepository, str)
                                                        val mutableStateFlow = nextState.uiStateFlow
                                                        // Clear the toast once it has been shown
                                                        while (true) {
                                                            val evriToUiState: EvriToUiState = mutableStateFlow.value
                                                            // If another update lands between the read and the
                                                            // set, compareAndSet fails and the loop rereads, so
                                                            // that update's other fields are kept.
                                                            if (mutableStateFlow.compareAndSet(expect = evriToUiState, update =
                                                                evriToUiState.copy(toast = null)
                                                                )) break
                                                        }
                                                }
