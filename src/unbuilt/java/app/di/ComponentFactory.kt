/*
 * Builds one of three object graphs on demand from nine injected providers, chosen by the integer
 * kind fixed at construction. The get method reads each provider at a fixed position and casts its
 * value to the type that position must hold. The providers must therefore be passed in exactly the
 * order the chosen branch reads them, or get throws a ClassCastException. Kind 0 and every kind
 * other than 0 or 1 produce a PaymentService: kind 0 assembles its own request client, while the
 * fallback branch receives one ready-made. Kind 1 produces a FlowCoordinator.
 */
package app.di

import android.app.Application

import config.ApiConfig

import coordination.FlowCoordinator

import customer.CustomerRepository
import customer.CustomerSession

import errors.ErrorReporter

import events.EventReporter

import inject.Factory
import inject.InstanceFactory
import inject.Provider

import interaction.Interactor

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import ko.y_2

import analytics.WorkRequestExecutor

import launcher.LauncherState

import logging.Logger

import logproviders.LoggerProvider

import modules.SessionModule

import network.RequestClient

import reporting.ErrorReporterProvider
import reporting.ReportingHandler

import repository.RepositoryProvider

import requests.PaymentRepository
import requests.RequestSurface

import service.PaymentService

import sheet.SheetConfiguration

import suppliers.SupplierProvider

import surface.RequestSurfaceProvider

import widgets.WidgetController

import workcontext.WorkContextProvider

/**
 * The slot names only record position, and what each provider must supply depends on kind. For
 * example, second is the publishable key supplier for kind 0 but the request surface for the
 * fallback branch.
 */
class ComponentFactory(
    @JvmField val first: Provider,
    @JvmField val second: Provider,
    @JvmField val third: Provider,
    @JvmField val fourth: Provider,
    @JvmField val fifth: Provider,
    @JvmField val sixth: Provider,
    @JvmField val seventh: Provider,
    @JvmField val eighth: Provider,
    @JvmField val ninth: Provider,
    @JvmField val kind: Int
) : Factory {

    /**
     * Puts the session module's providers into the kind 0 layout, in the order branch 0 reads
     * them, and fixes kind at 0.
     */
    constructor(
        module: SessionModule,
        application: InstanceFactory,
        publishableKey: SupplierProvider,
        stripeAccountId: SupplierProvider,
        requestSurface: RequestSurfaceProvider,
        repository: RepositoryProvider,
        workContext: WorkContextProvider,
        logger: LoggerProvider,
        locale: Provider,
        errorReporter: ErrorReporterProvider
    ) : this(
        application,
        publishableKey,
        stripeAccountId,
        requestSurface,
        repository,
        workContext,
        logger,
        locale,
        errorReporter,
        0
    )

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (kind) {
        0 -> {
            val application = first.get() as Application
            // The key is passed on as a supplier function and is not called here, so its value is
            // read whenever the receiver invokes it. The account id supplier may return null.
            val publishableKeyProvider = second.get() as () -> String
            val stripeAccountIdProvider = third.get() as () -> String?
            val requestSurface = fourth.get() as RequestSurface
            val repository = fifth.get() as PaymentRepository
            val workContext = sixth.get() as CoroutineContext
            val logger = seventh.get() as Logger
            // A null locale is allowed and passed on as is.
            val locale = eighth.get() as Locale?
            val errorReporter = ninth.get() as ErrorReporter
            // Kind 0 builds the client chain itself. The executor runs requests on the injected
            // work context with the injected logger, and the client pairs it with the API version
            // read from ApiConfig at call time.
            val apiVersion = ApiConfig.version
            val executor = WorkRequestExecutor(workContext, logger, 14)
            val client = RequestClient(executor, apiVersion)
            PaymentService(
                application,
                requestSurface,
                publishableKeyProvider,
                stripeAccountIdProvider,
                repository,
                client,
                workContext,
                locale,
                errorReporter
            )
        }
        // Kind 1 passes all nine provided values straight to FlowCoordinator in the same order
        // they are read, building nothing in between.
        1 -> {
            val configuration = first.get() as SheetConfiguration
            val customerRepository = second.get() as CustomerRepository
            val customerSession = third.get() as CustomerSession
            val scope = fourth.get() as y_2
            val launcherState = fifth.get() as LauncherState
            val widgetController = sixth.get() as WidgetController
            val eventReporter = seventh.get() as EventReporter
            val interactor = eighth.get() as Interactor
            val reportingHandler = ninth.get() as ReportingHandler
            FlowCoordinator(
                configuration,
                customerRepository,
                customerSession,
                scope,
                launcherState,
                widgetController,
                eventReporter,
                interactor,
                reportingHandler
            )
        }
        else -> {
            val application = first.get() as Application
            val requestSurface = second.get() as RequestSurface
            val publishableKeyProvider = third.get() as () -> String
            val stripeAccountIdProvider = fourth.get() as () -> String?
            val repository = fifth.get() as PaymentRepository
            // Unlike kind 0, the client arrives prebuilt from the sixth provider, the work context
            // moves to seventh, and no logger is read.
            val client = sixth.get() as RequestClient
            val workContext = seventh.get() as CoroutineContext
            val locale = eighth.get() as Locale?
            val errorReporter = ninth.get() as ErrorReporter
            PaymentService(
                application,
                requestSurface,
                publishableKeyProvider,
                stripeAccountIdProvider,
                repository,
                client,
                workContext,
                locale,
                errorReporter
            )
        }
    }
}
