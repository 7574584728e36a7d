package de.weldetia.dsbmobile.data.server.requests
