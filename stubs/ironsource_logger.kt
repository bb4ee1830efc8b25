// Stand-in for the IronSource SDK's com.ironsource.mediationsdk.logger package, written for this project.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?)
