/*
 * Builds one of three objects on demand from a provider and an instance holder, chosen by kind.
 * Kind 0 makes a scanner whose error reports go through an analytics executor on the IO dispatcher
 * with a no-op logger. Kind 1 makes a ListInteractor, and any other kind makes a LinkAccountHolder
 * backed by a SavedStateHandle. Each call to get builds a new object.
 */
package app.di

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import analytics.AnalyticsRequestExecutor

import checks.Checks

import contexts.ContextLambda

import errors.ErrorReporter

import events.EventReporter

import inject.Factory
import inject.InstanceFactory
import inject.Provider

import interaction.ListInteractor

import kotlinx.coroutines.Dispatchers

import launch.LaunchArgs

import link.LinkAccountInfo

import linkstate.LinkAccountHolder

import logging.Loggers

import model.Selection

import requests.AnalyticsRequestFactory

import scanning.ScannerFactory

class ServiceFactory(
    @JvmField val provider: Provider,
    @JvmField val args: InstanceFactory,
    @JvmField val kind: Int
) : Factory {

    /**
     * Shorter form for kind 1, taking the same two values in swapped order.
     */
    constructor(args: InstanceFactory, provider: Provider) : this(provider, args, 1)

    override fun get(): Any? = when (kind) {
        0 -> {
            val context = provider.get() as Context
            val launchArgs = args.instance as LaunchArgs
            val key = launchArgs.key
            val applicationContext = context.applicationContext
            val workContext = Dispatchers.IO
            Checks.requireValue(workContext)
            val logger = Loggers.noop
            val executor = AnalyticsRequestExecutor(logger, workContext)
            val requestFactory = AnalyticsRequestFactory(
                applicationContext,
                ContextLambda(applicationContext, 6),
                emptySet()
            )
            // The key from the launch arguments and the original context go to the scanner, while
            // analytics use the application context.
            ScannerFactory.create(context, key, ErrorReporter(executor, requestFactory))
        }
        1 -> {
            val selection = args.instance as Selection?
            val eventReporter = provider.get() as EventReporter
            // A null selection yields an empty list; otherwise the list holds that one selection.
            val source = if (selection != null) listOf(selection) else emptyList()
            ListInteractor(source, eventReporter)
        }
        else -> {
            val savedStateHandle = provider.get() as SavedStateHandle
            val linkAccountInfo = args.instance as LinkAccountInfo
            val holder = LinkAccountHolder(savedStateHandle)
            // The holder is filled with the account info before it is returned.
            holder.set(linkAccountInfo)
            holder
        }
    }
}
