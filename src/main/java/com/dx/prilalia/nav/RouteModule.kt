/*
 * Builds route strings by prefixing each screen with its module name, e.g. usersetup/basic.
 */
package com.dx.prilalia.nav

/**
 * 路由模块定义
 * 每个模块管理自己的路由
 */
sealed class RouteModule(val moduleName: String) {

    /**
     * 用户设置模块
     */
    object UserSetup : RouteModule("usersetup") {
        /**
         * moduleName is set by the superclass constructor before these initialize.
         */
        val basic = "$moduleName/basic"
        val purpose = "$moduleName/purpose"
        val pickPerson = "$moduleName/pickPerson"
        val pickTalent = "$moduleName/pickTalent"
        val interests = "$moduleName/interests"
        val talents = "$moduleName/talents"
        val numbers = "$moduleName/numbers"
    }
}
