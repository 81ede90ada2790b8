package com.prilalia.server;

/** Every part of the backend stand-in; add yours here, one line each ("new YourPart(),"). */
final class Parts {
    static final Part[] ALL = {
            new StartPart(),
            new TabsPart(),
            new SocialPart(),
            new MoneyPart(),
            new ChatPart(),
            new FilterPart(),
            new CallsPart(),
            new VerifyPart(),
            new SettingsPart(),
            new AppPart(),
            new SocialListsPart(),
    };

    private Parts() {
    }
}
