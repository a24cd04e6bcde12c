package com.torlavan.total.v2.model.profilepojo;

import com.torlavan.total.v2.model.PostResult;

/** The referral-code check answers with the same ResponseCode/ResponseMessage result. */
public class RefCode extends PostResult {
}
