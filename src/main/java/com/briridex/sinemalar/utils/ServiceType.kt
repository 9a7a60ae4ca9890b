/*
 * Mobile services choices; HelperUtil.getServiceType returns one of these.
 */
package com.briridex.sinemalar.utils

enum class ServiceType {
    GOOGLE_SERVICES, HUAWEI_SERVICES
}
