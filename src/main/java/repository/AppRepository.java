package repository;

import filter.BaseFilter;

/** The makeup effect's filter: passes MakeupFilterParams' changes to the loaded makeup item. */
public class AppRepository extends BaseFilter {
}
