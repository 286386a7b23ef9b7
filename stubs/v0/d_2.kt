// Stand-in for the measurement API's source registration request, which ads-adservices 1.0.0-beta05 does not have.
package v0

class d_2
