// Stand-in for the AdsMogo ad SDK, which is not served here: the custom ad platforms a listener may adapt.
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
    MogoCustomEventPlatform_1
}
