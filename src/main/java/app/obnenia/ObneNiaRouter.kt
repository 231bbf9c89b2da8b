/*
 * Router contract that only inherits SessionRepository and declares nothing of its own.
 */
package app.obnenia

import session.SessionRepository

interface ObneNiaRouter : SessionRepository
