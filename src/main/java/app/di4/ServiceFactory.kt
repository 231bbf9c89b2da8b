package app.di4

import com.galvalia.kazangfilelogger.worker.Klogging
import logging3.FileLogger

/** Base of the store configuration: the services each store kind is built with. */
abstract class ServiceFactory {
    fun getLogger(): Klogging = FileLogger()
}
