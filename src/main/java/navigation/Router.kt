package navigation

import com.bluelinelabs.conductor.RouterTransaction

/*
 * The screen router is Conductor's Router, a screen is a RouterTransaction; the project calls
 * their methods under the names below.
 */
typealias Router = com.bluelinelabs.conductor.Router
typealias ListPresenter = com.bluelinelabs.conductor.Router
typealias Screen = RouterTransaction

fun Router.hasRoot(): Boolean = hasRootController()

fun Router.hasScreens(): Boolean = hasRootController()

fun Router.hasScreen(): Boolean = hasRootController()

val Router.isLoaded: Boolean
    get() = hasRootController()

fun Router.getCount(): Int = backstackSize

fun Router.push(screen: Screen) = pushController(screen)

fun Router.navigateTo(screen: Screen) = pushController(screen)

fun Router.pushScreen(screen: Screen) = pushController(screen)

fun Router.navigate(screen: Screen) = pushController(screen)

fun Router.newRootScreen(screen: Screen) = setRoot(screen)

fun Router.setScreen(screen: Screen) = setRoot(screen)

fun Router.replaceScreen(screen: Screen) = replaceTopController(screen)

fun Router.close(): Boolean = popCurrentController()
