package network;

import errors.ErrorDetail;

/** Why a request over the network failed (Readium's HttpError). */
public interface NetworkFailure extends ErrorDetail {
}
