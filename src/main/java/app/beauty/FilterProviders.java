package app.beauty;

import kotlin.jvm.functions.Function0;

import repository.AppRepository;

/** Makes the effects' filters on first use (MakeupFilterParams.filterLazy). */
final class FilterProviders {
    static final Function0<AppRepository> MAKEUP_FILTER = AppRepository::new;

    private FilterProviders() {
    }
}
